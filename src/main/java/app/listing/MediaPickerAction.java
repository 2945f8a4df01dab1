package app.listing;

public final class MediaPickerAction implements O6.a_2 {
    public final int kind;
    public final e.j_2 launcher;

    public MediaPickerAction(e.j_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 requests video. Every other kind, including unknown values, requests images,
        // so a new image kind needs no new branch.
        switch (this.kind) {
            case 0:
                this.launcher.a("video/*");
                return B6.p_2.a;
            case 1:
                this.launcher.a("image/*");
                return B6.p_2.a;
            case 2:
                this.launcher.a("image/*");
                return B6.p_2.a;
            case 3:
                this.launcher.a("image/*");
                return B6.p_2.a;
            default:
                this.launcher.a("image/*");
                return B6.p_2.a;
        }
    }
}
