/*
 * Callbacks that supply a token string on request and report leaving streaming with a reason.
 */
package timeline.qiscus.com.streaming.util;

public interface StreamingEvent {
    String onNeedToken();

    void onExitFromStreaming(String reason);
}
