/*
 * Listener with a start call and an end call carrying a success text, a message and a rating.
 */
package app.callback;

public interface DownloadProgressListener {
    void onStart();

    void onEnd(String success, String message, float rating);
}
