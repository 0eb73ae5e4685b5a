/*
 * Abstract Binder stub for Delegate, registered with a null descriptor.
 */
package maps.model.ipc;

public abstract class DelegateStub extends RemoteStub implements Delegate {
    public static final int DEFAULT_VALUE = 0;

    protected DelegateStub() {
        super(null);
    }
}
