/*
 * Each constructor fixes type and stores its two arguments as plain Objects in runnable and task,
 * and run() switches on type and casts them back, so both fields must match the type set with
 * them. Type 0 reports a task's outcome to a listener. Type 1 sends a bundle naming a package
 * through a client and logs a null reply or an exception, touching a worker before and after. Type
 * 2 forwards a request to a held service and logs when the service is absent or throws
 * RemoteException.
 */
package futures;

import Ac.d_2;
import Ec.j_2;
import O4.M_2;
import O4.T2;
import O4.Y_2;
import O4.d2_2;
import O4.q0_2;
import O4.w0_2;
import O4.z0_2;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.V_2;
import java.util.concurrent.ExecutionException;

/** Runs one of three unrelated tasks, chosen by the constructor used. */
public final class TaskRunnable implements Runnable
{

    // Task performed by run().
    private static final int TYPE_COMPLETION_LISTENER = 0;
    private static final int TYPE_LOCATION_RES_HOLDER_LISTENER = 1;
    private static final int TYPE_FLUSH_COMPLETION_LISTENER = 2;

    /**
     * Picks the branch of run(); set once per constructor.
     */
    public final int type;
    public final Object runnable;
    public final Object task;

    public TaskRunnable( final V1.b_2.d_2 task
            , final j_2 completionListener )
    {
        type = TYPE_COMPLETION_LISTENER;
        runnable = completionListener;
        this.task = task;
    }

    /**
     * The third argument is not kept.
     */
    public TaskRunnable( final q0_2 locationResponseHolder
            , final V_2 task
            , final q0_2 unused
            )
    {
        type = TYPE_LOCATION_RES_HOLDER_LISTENER;
        runnable = locationResponseHolder;
        this.task = task;
    }

    public TaskRunnable( final d2_2 completionListenerMethods
            , final T2 flushRequest )
    {
        type = TYPE_FLUSH_COMPLETION_LISTENER;
        runnable = completionListenerMethods;
        task = flushRequest;
    }

    @Override
    public void run()
    {
        switch ( type ) {
            case TYPE_COMPLETION_LISTENER:
                final V1.b_2.d_2 task = ( V1.b_2.d_2 ) this.task;
                final j_2
                        completionListener = ( j_2 ) runnable;
                // A cancelled task produces q(null) without reading its value.
                if ( task.isCancelled() ) {
                    completionListener.q( null );
                } else {
                    try {
                        // The value from d_2.v(task) goes to n; if that throws ExecutionException,
                        // n gets cc.k_2.a of the underlying cause instead, so the listener is
                        // called on either path.
                        completionListener.n(
                                d_2.v( task ) );
                    } catch ( final ExecutionException e ) {
                        completionListener.n(
                                cc.k_2.a( e.getCause() ) );
                    }
                }
                return;
            case TYPE_LOCATION_RES_HOLDER_LISTENER:
                final q0_2 locationResponseHolder
                        = ( q0_2 ) runnable;
                // The worker is read from the holder before and again after the request, each time
                // passed to z0_2.g before s is called.
                final w0_2 worker = locationResponseHolder.b.a.B;
                z0_2.g( worker );
                worker.s();
                final V_2 installReferrerClient
                        = ( V_2 ) this.task;
                final Y_2 installReferrerService = locationResponseHolder.b.a.A;
                // Any Exception here is logged rather than thrown, so the second worker call below
                // still runs.
                try {
                    final Bundle bundle = new Bundle();
                    // The package name sent is the holder's a field.
                    bundle.putString( "package_name", locationResponseHolder.a );
                    final Bundle bundle2
                            = installReferrerClient.n( bundle );
                    // Only a null reply is reported.
                    if ( bundle2 == null ) {
                        z0_2.g( installReferrerService );
                        installReferrerService.x
                                .b(
                                        "Install Referrer Service returned a null response" )
                        ;
                    }
                } catch ( final Exception e ) {
                    z0_2.g( installReferrerService );
                    installReferrerService.x.a( e.getMessage()
                            , "Exception occurred while retrieving the Install Referrer" )
                    ;
                }
                final w0_2 workerAfterRequest = locationResponseHolder.b.a.B;
                z0_2.g( workerAfterRequest );
                workerAfterRequest.s();
                return;
            case TYPE_FLUSH_COMPLETION_LISTENER:
                final T2 flushRequest = ( T2 ) this.task;
                final d2_2 completionListenerMethods
                        = ( d2_2 ) runnable;
                // When v holds no service, the failure is logged through h().A and the request is
                // dropped.
                final M_2 service = completionListenerMethods.v;
                if ( service == null ) {
                    completionListenerMethods.h().A.b(
                            "Failed to send app backgrounded" );
                    return;
                }

                try {
                    // K() runs only if E returns normally; a RemoteException skips it and is
                    // logged through h().x.
                    service.E( flushRequest );
                    completionListenerMethods.K();
                } catch ( final RemoteException e ) {
                    completionListenerMethods.h().x.a(
                            e, "Failed to send app backgrounded to the service" );
                }
        }
    }
}
