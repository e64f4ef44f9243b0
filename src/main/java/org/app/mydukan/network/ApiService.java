package org.app.mydukan.network;

/**
 * The app's Retrofit service; Retrofit implements it at run time.
 */
public interface ApiService {
}
