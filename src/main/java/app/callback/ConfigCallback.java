package app.callback;

/**
 * The screen that ConfigLoadTask reports to.
 */
public interface ConfigCallback {
}
