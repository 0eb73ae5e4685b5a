/*
 * Groups unrelated static helpers with a small instance whose variant field picks what get()
 * returns. The static helpers cover hex and Base64 codecs, coroutine launch, async, blocking and
 * context-switching, the app's Compose theme, a pull-to-refresh state builder, a preferences data
 * store factory and a Hilt component lookup. The instance methods implement four interfaces; only
 * get() depends on variant. The coroutine helpers share one pattern: combine a context, start a
 * coroutine object, then either return it or read its final state, rethrowing any failure
 * unchecked through sneakyThrow.
 */
package common.mlkit;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.theme.colors.AppColorSchemes;
import app.theme.colors.AppColors;
import app.theme.colors.ColorGroup;
import tutorial.PopupHost;
import app.typography.MobileTypography;
import app.typography.tablet.TabletTypography;
import app.theme.wrappers.AppThemeRestart;
import app.ui.components.Preconditions;

import cancellation.ActiveChecks;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.measurement.w5_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.QualifiedKey;

import coroutinebuilders.CoroutineCreation;

import coroutinecontext.Continuation;
import coroutinecontext.EmptyContext;
import coroutinecontext.ExecutionContext;
import coroutinecontext.Interceptor;

import coroutines.ApplicationScope;
import coroutines.BaseCoroutine;
import coroutines.BlockingRunner;
import coroutines.ComposeLambdaHelperM;
import coroutines.ContextMerger;
import coroutines.CopyableFold;
import coroutines.DispatcherSet;
import coroutines.DispatchingCoroutine;
import coroutines.FailedState;
import coroutines.IncompleteState;
import coroutines.JobState;
import coroutines.LaunchedCoroutine;
import coroutines.LazyLaunchedCoroutine;
import coroutines.LoopDispatcher;
import coroutines.LoopHolder;
import coroutines.ScopeFactory;
import coroutines.StartMode;
import coroutines.StateFlow;
import coroutines.StateUnboxer;
import coroutines.SupervisorHandle;
import coroutines.ThreadRestoringCoroutine;

import coroutinesinternal.BoundScope;
import coroutinesinternal.CancellableResumer;
import coroutinesinternal.ScopedCoroutine;
import coroutinesinternal.ThreadContexts;

import datastore.NoMigrations;
import datastore.PreferencesStoreDelegate;

import datastorecore.CorruptionHandler;

import density.Density;

import dispatching.HandlerDispatcherBase;

import drawscope.CachedDrawScope;

import functions.Function0;
import functions.Function2;

import gmsapi.Result;

import gmscommon.ResultUtils;

import gmsresults.StatusResult;

import graphics.CachedCanvas;
import graphics.CachedImage;
import graphics.ColorMath;

import hilt.GeneratedComponent;

import app.coroutines.CoroutineSingletons;

import jvmrefs.FloatRef;
import jvmrefs.Intrinsics;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import modelmanager.RemoteModelManager;

import alnomex.AlnoMexUtils;

import platform.AndroidLocals;
import platform.UiLocals;

import pullrefresh.PullRefreshDefaults;
import pullrefresh.PullRefreshState;
import pullrefresh.PullRefreshSync;

import results.FailureResults;
import results.Unit;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.EffectToken;
import runtime.FloatStateImpl;
import runtime.MutableState;
import runtime.MutableStateFlow;
import runtime.PrimitiveStates;
import runtime.ScopeHolder;
import runtime.ScopeUpdateScope;
import runtime.Text;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

import snapshots.StringResources;

import taskutil.UndispatchedStart;

import textselection.TextStyleState;

import ui.Modifier;

import wear.sync.FlagSupplier;

import windowlocals.WindowLocals;

import windowsize.WindowHeightSizeClass;
import windowsize.WindowSizeClass;
import windowsize.WindowWidthSizeClass;

import java.io.UnsupportedEncodingException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.DispatchException;

public final class SharedUtils implements FlagSupplier, ResultUtils.Converter, ComponentFactory, com.google.gson.internal.i {
    public static CachedImage cachedImage;
    public static CachedCanvas cachedCanvas;
    public static CachedDrawScope cachedDrawScope;
    // Selects which supplier or factory behaviour this instance provides.
    public final int variant;

    public SharedUtils(int i) {
        this.variant = i;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 6:
                return ((v5_2) w5_2.t.get()).b();
            case 7:
                return ((b5_2) Y4_2.t.get()).a();
            case 8:
                return ((r4_2) o4_2.t.get()).b0();
            case 9:
                return ((r4_2) o4_2.t.get()).v();
            default:
                return ((D4_2) A4_2.t.get()).b();
        }
    }

    /**
     * Returns the very same modifier when alpha is exactly 1. Any other value, including one below
     * 0 or above 1, is passed on to a_2.b with the other arguments fixed.
     */
    public static final Modifier withAlpha(Modifier modifier, float f) {
        return f != 1.0f ? androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, f, 0.0f, null, 126971) : modifier;
    }

    /**
     * Parses two hex digits per byte, high digit first, accepting both cases. For example, "7f"
     * gives {127} and "FF" gives {-1}, because 255 narrows to a byte. Odd length or a non-hex
     * character throws, and an empty string gives an empty array.
     */
    public static byte[] decodeHex(String input) {
        if (input.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int length = input.length() / 2;
        byte[] bArr = new byte[length];
        int i = 0;
        while (i < length) {
            int i2 = i * 2;
            int digit = Character.digit(input.charAt(i2), 16);
            int digit2 = Character.digit(input.charAt(i2 + 1), 16);
            if (digit == -1 || digit2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            bArr[i] = (byte) ((digit * 16) + digit2);
            i++;
        }
        return bArr;
    }

    /**
     * Bit 1 of the flags replaces the element with an empty context, and bit 2 swaps UNDISPATCHED
     * for DEFAULT. So flags 0 start UNDISPATCHED in element plus the scope's context, and flags 3
     * start DEFAULT in the scope's context alone.
     */
    public static LaunchedCoroutine launchDefault(ApplicationScope applicationScope, ExecutionContext.Element element, Function2 function2, int i) {
        StartMode startMode = StartMode.UNDISPATCHED;
        ExecutionContext context = element;
        if ((1 & i) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            startMode = StartMode.DEFAULT;
        }
        ExecutionContext merged = ContextMerger.mergeWithScope(applicationScope, context);
        // The coroutine is started with itself as receiver and is returned already running.
        LaunchedCoroutine coroutine = startMode == StartMode.LAZY ? new LazyLaunchedCoroutine(merged, function2) : new LaunchedCoroutine(merged, true);
        coroutine.start(startMode, coroutine, function2);
        return coroutine;
    }

    /**
     * i carries the changed bits and i2 the defaults mask; bit 1 of i2 means z was not supplied
     * and must be derived from the system night mode.
     */
    public static final void appTheme(boolean z, final ComposableLambda composableLambda, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = composer.startRestartGroup(1023883455);
        // When the caller gave no bits for z, they become 4 if z changed and 2 otherwise (2 also
        // when z is defaulted). The body is skipped only when z's bits equal 2, bit 16 of i is
        // set, bit 1 is clear and the composer is already skipping.
        if ((((i & 6) == 0 ? ((i2 & 1) == 0 && composerImpl.changedBoolean(z) ? 4 : 2) | i : i) & 19) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 1 of i set and valid defaults, z keeps the passed value; otherwise a
            // defaulted z is recomputed below.
            if ((i & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                int defaultMask = 1 & i2;
            } else if ((i2 & 1) != 0) {
                // uiMode & 0x30 is the night-mode mask and 0x20 means night is on, so a defaulted
                // z follows the system dark setting.
                if ((((Configuration) composerImpl.consume(AndroidLocals.localConfiguration)).uiMode & 48) == 32) {
                    z = true;
                } else {
                    z = false;
                }
            }
            composerImpl.endDefaults();
            int marker = WindowLocals.marker;
            composerImpl.startReplaceGroup(-1361645203);
            Configuration configuration = (Configuration) composerImpl.consume(AndroidLocals.localConfiguration);
            // The size class comes from the current configuration's screen width and height in dp.
            WindowSizeClass windowSizeClass = WindowSizeClass.Factory.fromSize(Preconditions.dpSize(configuration.screenWidthDp, configuration.screenHeightDp));
            composerImpl.endGroup(false);
            // z true picks the dark scheme, false the light one.
            AppColors colors = z ? AppColorSchemes.dark() : AppColorSchemes.light();
            Set<WindowWidthSizeClass> widthClasses = WindowWidthSizeClass.SUPPORTED;
            Object typography;
            // The tablet typography is used only when both width and height exceed the smallest size class.
            sizing:
            {
                if (Float.compare(WindowWidthSizeClass.WidthBreakpoints.breakpointDp(windowSizeClass.widthSizeClass), WindowWidthSizeClass.WidthBreakpoints.breakpointDp(0)) > 0) {
                    Set<WindowHeightSizeClass> heightClasses = WindowHeightSizeClass.SUPPORTED;
                    if (Float.compare(WindowHeightSizeClass.HeightBreakpoints.breakpointDp(windowSizeClass.heightSizeClass), WindowHeightSizeClass.HeightBreakpoints.breakpointDp(0)) > 0) {
                        typography = new TabletTypography(0);
                        break sizing;
                    }
                }
                typography = new MobileTypography(0);
            }
            ColorGroup accent = colors.accent;
            composerImpl.startReplaceGroup(542029937);
            long mainColor = accent.main;
            boolean changed = composerImpl.changedLong(mainColor);
            // The selection style is remembered and rebuilt only when the accent's main color
            // changes; it pairs that color with the same color at 40% alpha.
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.empty) {
                remembered = new TextStyleState(mainColor, ColorMath.withAlpha(0.4f, mainColor));
                composerImpl.updateRememberedValue(remembered);
            }
            TextStyleState textStyleState = (TextStyleState) remembered;
            composerImpl.endGroup(false);
            // The size class is provided to the content, and colors, typography and the remembered
            // style go with the caller's lambda into PopupHost.
            Text.provide(WindowLocals.localWindowSize.provides(windowSizeClass), ComposableLambdas.create(1870965759, new PopupHost(colors, typography, textStyleState, composableLambda, 1), composerImpl), composerImpl, 56);
        }
        // When the group can restart, the scope is given a block that calls the theme again with
        // the resolved z, the same lambda and the same flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new AppThemeRestart(z, composableLambda, i, i2);
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Builds a new manager on each call, from the set of every RemoteModelManager.Registration
        // the container holds.
        return new RemoteModelManager(componentContainer.setOf(QualifiedKey.of(RemoteModelManager.Registration.class)));
    }

    public static final FloatStateImpl mutableFloatStateOf(float f) {
        int i = PrimitiveStates.marker;
        return new FloatStateImpl(f);
    }

    public static final boolean isSameValue(int i, int i2) {
        return i == i2;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first. Masking with 255 maps a
     * negative byte into 0-255, so -1 becomes 255 and gives "ff". An empty array gives an empty
     * string.
     */
    public static String encodeHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            int i = b & 255;
            sb.append("0123456789abcdef".charAt(i / 16));
            sb.append("0123456789abcdef".charAt(i % 16));
        }
        return sb.toString();
    }

    /**
     * Decodes standard Base64 (A-Z, a-z, 0-9, + and /) and returns null rather than throwing on
     * malformed input. After every fourth character, the three-byte buffer is appended as
     * ISO-8859-1 text, which maps each byte to one char, so the final getBytes recovers the bytes
     * unchanged. Empty input gives an empty array.
     */
    public static byte[] decodeBase64(String input) {
        byte[] bArr = new byte[3];
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        // Position (1-4) of the current character inside its four-character group.
        int state = 1;
        int i;
        for (i = 0; i < length; i++) {
            int charAt = input.charAt(i);
            byte value;
            // Letters and digits map by character code: A-Z to 0-25, a-z to 26-51 (code minus 71)
            // and 0-9 to 52-61 (code plus 4). An '=' stops the loop with i at the padding, and any
            // other character, whitespace included, makes the result null.
            if (charAt >= 65 && charAt <= 90) {
                value = (byte) (charAt - 65);
            } else if (charAt >= 97 && charAt <= 122) {
                value = (byte) (charAt - 71);
            } else if (charAt < 48 || charAt > 57) {
                if (charAt == 43) {
                    value = 62;
                } else if (charAt == 47) {
                    value = 63;
                } else if (charAt == 61) {
                    break;
                } else {
                    return null;
                }
            } else {
                value = (byte) (charAt + 4);
            }
            // Four 6-bit values fill three bytes. The first gives byte 0's top 6 bits; the second
            // gives its low 2 bits and byte 1's top 4. The third gives byte 1's low 4 bits and
            // byte 2's top 2, and the fourth gives byte 2's low 6.
            switch (state) {
                case 1:
                    bArr[0] = (byte) (value << 2);
                    break;
                case 2:
                    bArr[0] |= (byte) (value >>> 4);
                    bArr[1] = (byte) ((value & 15) << 4);
                    break;
                case 3:
                    bArr[1] |= (byte) (value >>> 2);
                    bArr[2] = (byte) ((value & 3) << 6);
                    break;
                case 4:
                    bArr[2] = (byte) (value | bArr[2]);
                    try {
                        sb.append(new String(bArr, "ISO-8859-1"));
                    } catch (UnsupportedEncodingException unused) {
                        return null;
                    }
                    break;
            }
            if (state < 4) {
                state++;
            } else {
                state = 1;
            }
        }
        // Stopping early means padding was met, and state tells how many characters of the last
        // group were read. State 3 keeps one byte and needs "==", state 4 keeps two and needs "=",
        // and any other state gives null. For example, "TWE=" reads 19, 22 and 4, reaches '=' in
        // state 4 and returns bytes 77 and 97.
        if (i < input.length()) {
            switch (state) {
                case 3:
                    try {
                        sb.append(new String(bArr, 0, 1, "ISO-8859-1"));
                        if (input.charAt(i) == '=' && i + 1 < input.length() && input.charAt(i + 1) == '=') {
                            return sb.toString().getBytes("ISO-8859-1");
                        }
                        return null;
                    } catch (UnsupportedEncodingException unused2) {
                        return null;
                    }
                case 4:
                    try {
                        sb.append(new String(bArr, 0, 2, "ISO-8859-1"));
                        if (input.charAt(i) == '=') {
                            return sb.toString().getBytes("ISO-8859-1");
                        }
                        return null;
                    } catch (UnsupportedEncodingException unused3) {
                        return null;
                    }
                default:
                    return null;
            }
        }
        // Without padding, the input must end on a full group of four; a leftover partial group
        // gives null.
        if (state != 1) {
            return null;
        }
        try {
            return sb.toString().getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException unused4) {
            return null;
        }
    }

    /**
     * Resolves the Application through the application context; unless it implements
     * GeneratedComponent, the exception names the class actually found.
     */
    public static Object getHiltComponent(Context context) {
        final Application application = AlnoMexUtils.findApplication(context.getApplicationContext());
        if (application instanceof GeneratedComponent) {
            return ((GeneratedComponent) application).generatedComponent();
        }
        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
    }

    /**
     * Bit 1 of the flags drops the dispatcher for an empty context, and the start mode is always
     * DEFAULT. The returned deferred is already started in that context merged with the scope's.
     */
    public static ComposeLambdaHelperM asyncDefault(ApplicationScope applicationScope, HandlerDispatcherBase dispatcher, Function2 function2, int i) {
        ExecutionContext context = (i & 1) != 0 ? EmptyContext.INSTANCE : dispatcher;
        StartMode startMode = StartMode.DEFAULT;
        ExecutionContext merged = ContextMerger.mergeWithScope(applicationScope, context);
        StartMode defaultMode = StartMode.DEFAULT;
        ComposeLambdaHelperM deferred = new ComposeLambdaHelperM<>(merged, true);
        deferred.start(startMode, deferred, function2);
        return deferred;
    }

    /**
     * Each call builds a delegate with no migrations and its own scope, which combines IoScheduler
     * with a fresh supervisor handle; name is checked before the delegate is built.
     */
    public static PreferencesStoreDelegate preferencesDataStore(String name, CorruptionHandler corruptionHandler) {
        NoMigrations migrations = NoMigrations.INSTANCE;
        DefaultScheduler defaultDispatcher = DispatcherSet.defaultDispatcher;
        IoScheduler ioScheduler = IoScheduler.INSTANCE;
        SupervisorHandle supervisor = StateFlow.newSupervisor();
        ioScheduler.getClass();
        BoundScope scope = ScopeFactory.scopeOf(ExecutionContext.Element.Defaults.plus(ioScheduler, supervisor));
        Intrinsics.checkParam(name, "name");
        return new PreferencesStoreDelegate(name, corruptionHandler, migrations, scope);
    }

    /**
     * Returns the remembered pull-to-refresh state, using the threshold and refreshing offset from
     * PullRefreshDefaults.
     */
    public static final PullRefreshState rememberPullRefreshState(boolean z, Function0 function0, Composer composer) {
        float f = PullRefreshDefaults.threshold;
        float f2 = PullRefreshDefaults.refreshingOffset;
        // A threshold of zero or less is rejected before anything is remembered.
        if (Float.compare(f, 0) <= 0) {
            throw new IllegalArgumentException("The refresh trigger must be greater than zero!");
        }
        Object g = composer.rememberedValue();
        Composer.Companion.ComposerKey empty = Composer.Companion.empty;
        // The first composition stores a scope bound to this composer in a holder; later
        // compositions reuse that scope.
        if (g == empty) {
            BoundScope created = MutableStateFlow.scopeFor(composer);
            ScopeHolder holder = new ScopeHolder(created);
            composer.updateRememberedValue(holder);
            g = holder;
        }
        BoundScope scope = ((ScopeHolder) g).scope;
        // Wrapping the callback in updated state lets the remembered state reach the newest lambda
        // without being rebuilt.
        MutableState onRefresh = StringResources.rememberUpdated(function0, composer);
        FloatRef thresholdPx = new FloatRef();
        FloatRef refreshingOffsetPx = new FloatRef();
        Density density = (Density) composer.consume(UiLocals.localDensity);
        // Both distances are converted from dp to pixels with the current density, so a density
        // change yields new values for the sync below.
        thresholdPx.element = density.toPx(f);
        refreshingOffsetPx.element = density.toPx(f2);
        boolean scopeChanged = composer.changedObject(scope);
        Object g2 = composer.rememberedValue();
        // The state is rebuilt only when the scope changes; changes to the flag and to the pixel
        // values reach it through the sync.
        if (scopeChanged || g2 == empty) {
            g2 = new PullRefreshState(scope, onRefresh, refreshingOffsetPx.element, thresholdPx.element);
            composer.updateRememberedValue(g2);
        }
        PullRefreshState state = (PullRefreshState) g2;
        boolean n = composer.changedInstance(state) | composer.changedBoolean(z) | composer.changedFloat(thresholdPx.element) | composer.changedFloat(refreshingOffsetPx.element);
        Object g3 = composer.rememberedValue();
        // The sync is rebuilt when the state, the refreshing flag or either pixel value changes,
        // and it is passed to recordSideEffect on every call.
        if (n || g3 == empty) {
            g3 = new PullRefreshSync(state, z, thresholdPx, refreshingOffsetPx);
            composer.updateRememberedValue(g3);
        }
        Function0 sync = (Function0) g3;
        EffectToken effectToken = MutableStateFlow.emptyEffect;
        composer.recordSideEffect(sync);
        return state;
    }

    // Runs the block on a blocking coroutine and parks the current thread until it completes.
    public static final Object runBlocking(ExecutionContext context, Function2 function2) {
        try {
            Thread currentThread = Thread.currentThread();
            Interceptor.Key key = Interceptor.Key.INSTANCE;
            Interceptor interceptor = context.get(key);
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            LoopDispatcher loop;
            ExecutionContext merged;
            // Without an interceptor, the loop from LoopHolder.currentLoop is added to the
            // context; with one, only an existing thread-local loop is looked up, and that may be
            // null. Either way, if the merged context still lacks an interceptor, the default
            // dispatcher is added.
            if (interceptor == null) {
                loop = LoopHolder.currentLoop();
                merged = ContextMerger.merge(emptyContext, context.plus(loop), true);
                DefaultScheduler defaultDispatcher = DispatcherSet.defaultDispatcher;
                if (merged != defaultDispatcher && merged.get(key) == null) {
                    merged = merged.plus(defaultDispatcher);
                }
            } else {
                if (interceptor instanceof LoopDispatcher) {
                    LoopDispatcher loopDispatcher = (LoopDispatcher) interceptor;
                }
                loop = LoopHolder.loops.get();
                merged = ContextMerger.merge(emptyContext, context, true);
                DefaultScheduler defaultDispatcher = DispatcherSet.defaultDispatcher;
                if (merged != defaultDispatcher && merged.get(key) == null) {
                    merged = merged.plus(defaultDispatcher);
                }
            }
            BlockingRunner runner = new BlockingRunner<>(merged, currentThread, loop);
            runner.start(StartMode.DEFAULT, runner, function2);
            // The loop is acquired for the whole wait and released in finally, even when the wait
            // ends by interruption.
            LoopDispatcher runnerLoop = runner.loop;
            if (runnerLoop != null) {
                int marker = LoopDispatcher.marker;
                runnerLoop.acquire(false);
            }
            AtomicReferenceFieldUpdater state;
            waiting:
            {
                try {
                    // Each pass runs the loop's next task, if there is a loop, then parks for the
                    // delay it returns; without a loop it parks for Long.MAX_VALUE nanoseconds.
                    // Waiting stops once the job state is no longer incomplete.
                    while (!Thread.interrupted()) {
                        long parkNanos = runnerLoop != null ? runnerLoop.runNext() : Long.MAX_VALUE;
                        state = JobState.STATE;
                        if (!(state.get(runner) instanceof IncompleteState)) {
                            break waiting;
                        }
                        LockSupport.parkNanos(runner, parkNanos);
                    }
                    // An interrupt cancels the block with an InterruptedException and rethrows
                    // that exception to the caller.
                    InterruptedException interrupted = new InterruptedException();
                    runner.cancelWith(interrupted);
                    throw interrupted;
                } finally {
                    if (runnerLoop != null) {
                        int marker = LoopDispatcher.marker;
                        runnerLoop.release(false);
                    }
                }
            }
            // A failed final state rethrows its cause; any other state is returned as the block's
            // result.
            Object result = StateUnboxer.unbox(state.get(runner));
            FailedState failed;
            if (result instanceof FailedState) {
                failed = (FailedState) result;
            } else {
                failed = null;
            }
            if (failed != null) {
                throw failed.cause;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Runs the block in the given context, switching dispatcher only when the interceptor differs.
    public static final Object withContext(ExecutionContext context, Function2 function2, Continuation continuation) {
        try {
            ExecutionContext callerContext = continuation.context();
            ExecutionContext newContext;
            // When the fold with CopyableFold over the new context yields false, that context is
            // simply added to the caller's; otherwise ContextMerger combines the two.
            if (!(Boolean) context.fold(Boolean.FALSE, new CopyableFold(0))) {
                newContext = callerContext.plus(context);
            } else {
                newContext = ContextMerger.merge(callerContext, context, false);
            }
            // The combined context is checked before anything starts, so a cancelled caller fails
            // here.
            ActiveChecks.ensureActive(newContext);
            Object result;
            // An identical context runs the block at once in a ScopedCoroutine. A different
            // interceptor dispatches it through a DispatchingCoroutine, and the same interceptor
            // with other elements runs it through ThreadRestoringCoroutine.
            if (newContext == callerContext) {
                ScopedCoroutine scoped = new ScopedCoroutine<>(continuation, newContext);
                result = UndispatchedStart.startOrReturn(scoped, scoped, function2);
            } else {
                Interceptor.Key key = Interceptor.Key.INSTANCE;
                if (!Intrinsics.areEqual(newContext.get(key), callerContext.get(key))) {
                    BaseCoroutine coroutine = new DispatchingCoroutine<>(continuation, newContext);
                    try {
                        CancellableResumer.resume(CoroutineCreation.intercepted(CoroutineCreation.create(coroutine, coroutine, function2)), Unit.INSTANCE);
                    } catch (Throwable e) {
                        Throwable cause = e;
                        // A DispatchException is unwrapped to its field s before the coroutine is
                        // failed with that cause and the cause is rethrown.
                        if (cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).s;
                        }
                        coroutine.resumeWith(FailureResults.failure(cause));
                        throw cause;
                    }
                    AtomicIntegerFieldUpdater decision;
                    // The decision field settles a race with completion: winning the swap from 0
                    // to 1 makes the caller suspend. A value of 2 means the block already
                    // finished, so its result is returned or its failure thrown, and any other
                    // value throws "Already suspended".
                    do {
                        decision = DispatchingCoroutine.DECISION;
                        int current = decision.get(coroutine);
                        if (current != 0) {
                            if (current != 2) {
                                throw new IllegalStateException("Already suspended");
                            }
                            result = StateUnboxer.unbox(JobState.STATE.get(coroutine));
                            if (result instanceof FailedState) {
                                throw ((FailedState) result).cause;
                            }
                            CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                            return result;
                        }
                    } while (!decision.compareAndSet(coroutine, 0, 1));
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                } else {
                    ThreadRestoringCoroutine restoring = new ThreadRestoringCoroutine<>(continuation, newContext);
                    ExecutionContext coroutineContext = restoring.coroutineContext;
                    // Thread context elements are installed before the block starts and restored
                    // in finally, even when the block throws.
                    Object previous = ThreadContexts.update(coroutineContext, null);
                    try {
                        result = UndispatchedStart.startOrReturn(restoring, restoring, function2);
                    } finally {
                        ThreadContexts.restore(coroutineContext, previous);
                    }
                }
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object convert(Result result) {
        return (StatusResult) result;
    }

    @Override
    public Object f() {
        return new com.google.gson.internal.h_2();
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so any Throwable passes Java's
        // checked-exception rules; this line never returns normally.
        throw (T) thrown;
    }
}
