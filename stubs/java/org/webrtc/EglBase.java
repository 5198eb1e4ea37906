// Stand-in of WebRTC's org.webrtc.EglBase (device part): the EGL context renderers share; no EGL runs on this host,
// so it holds nothing but its context handle.
package org.webrtc;

public class EglBase {

    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
