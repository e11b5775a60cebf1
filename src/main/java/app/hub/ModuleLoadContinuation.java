/*
 * Holds the suspended state of HubScreen.loadCatalog. L$0 to L$5 keep its locals across a
 * suspension, label records where to resume, and result receives the value it resumes with.
 */
package app.hub;

import java.io.File;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ModuleLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public LicenseStore L$1;
    public SnapshotStateList L$2;
    public MutableState L$3;
    public Object L$4;
    public File L$5;
    public Object result;
    public int label;

    public ModuleLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resume of this continuation
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return HubScreen.loadCatalog(null, null, null, null, null, null, this);
    }
}
