package app.hub.content;

import ru.qualeza.hub.HubActivity;

public final class HubAction implements B1.a_2 {
    public final int classId;
    public final Object target;

    public HubAction(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                t.x_2 hubState = (t.x_2) this.target;
                // True when either counter of hubState.b is positive.
                return Boolean.valueOf(hubState.b.a() > 0 || hubState.b.b() > 0);
            case 1:
                t.x_2 hubState2 = (t.x_2) this.target;
                t.p constraints = (t.p) p1.k_2.u0(hubState2.g().g);
                // A missing last entry counts as 0, so this holds whenever j exceeds 1.
                return Boolean.valueOf((constraints != null ? constraints.a_3 : 0) < hubState2.g().j - 1);
            default:
                ((HubActivity) this.target).finish();
                return o1.l_2.a;
        }
    }
}
