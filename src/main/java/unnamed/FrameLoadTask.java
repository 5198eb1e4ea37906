package unnamed;

/**
 * Merged task chosen by a case number.
 * 1: a frame loader loads its animation's frames.
 */
public final class FrameLoadTask implements Runnable {
    public final int type;
    public final Object target;

    public FrameLoadTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                ((FrameLoader) target).loadFrames();
                break;
            default:
                break;
        }
    }
}
