/*
 * Builds objects on demand behind one Function0, with the kind fixed at construction choosing the
 * work. Kind 0 builds the analytics client from the provider's context. It checks the INTERNET
 * permission and the write key, claims a tag in a process-wide list, gathers stores, executors and
 * a context dictionary, starts the process-info and device-id background work, and finally
 * installs the client as the single shared instance. Kind 1 calls the held Function1 with the
 * number 7, and every other kind builds an ApiClient for the held ComponentHolder's application.
 * The held argument must match the kind, since each branch casts it without checking.
 */
package app.analytics;

import app.analytics.client.AnalyticsClient;
import app.analytics.client.ClientConfig;
import app.analytics.client.ContextBuilder;
import app.analytics.client.DefaultPlugin;
import app.analytics.client.DeviceIdFetcher;
import app.analytics.client.DeviceIdLoader;
import app.analytics.client.EventFilter;
import app.analytics.client.PlanStore;
import app.analytics.client.PreferenceStore;
import app.analytics.client.ProcessInfoTask;
import app.analytics.client.Storage;
import app.analytics.client.Traits;
import app.analytics.logging.TagLogger;
import app.analytics.util.AnalyticsUtils;
import app.di.BaseApplication;
import app.common.Logger;
import app.di.ComponentHolder;
import app.gms.ApiConstants;
import app.netutil.ApiClient;
import app.pool.BufferPool;
import app.tasks.FutureWatcher;
import app.text.KeyUtils;
import storelauncher.StorePageLauncher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.C_2;
import androidx.lifecycle.u_2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AnalyticsInitializer implements Function0 {
    public final int kind;
    /**
     * Input for the chosen branch: an AnalyticsProvider for kind 0, a Function1 for kind 1, and a
     * ComponentHolder for anything else.
     */
    public final Object arg;

    public AnalyticsInitializer(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = ((AnalyticsProvider) this.arg).client;
                List plugins = new ArrayList();
                Storage traitStorage = new Storage();
                // This fails before any tag is claimed or any store is touched, so a missing
                // permission leaves no shared state behind.
                if (!AnalyticsUtils.checkPermission(0, context, "android.permission.INTERNET")) {
                    throw new IllegalArgumentException("INTERNET permission is required.");
                }
                Application application = (Application) context.getApplicationContext();
                if (AnalyticsUtils.keyLength("YOUR_SEGMENT_WRITE_KEY") == 0) {
                    throw new IllegalArgumentException("writeKey must not be empty.");
                }
                Logger logger = new Logger(3);
                String tag;
                // The tag becomes the write key only when isDefaultTag accepts a null tag.
                // Otherwise it stays null, and that null is what gets registered and mixed into
                // the preference keys below.
                if (AnalyticsUtils.isDefaultTag((String) null)) {
                    tag = "YOUR_SEGMENT_WRITE_KEY";
                } else {
                    tag = null;
                }
                // registeredTags is shared by every client in the process and guarded by its own
                // monitor, so two threads cannot both claim one tag. A second kind 0 call with the
                // same tag throws here. The tag is added before the later steps run, so it stays
                // claimed even if one of them throws.
                ArrayList registeredTags = AnalyticsClient.registeredTags;
                synchronized (registeredTags) {
                    if (registeredTags.contains(tag)) {
                        StringBuilder message = new StringBuilder();
                        message.append("Duplicate analytics client created with tag: ");
                        message.append(tag);
                        message.append(". If you want to use multiple Analytics clients, use a different writeKey or set a tag via the builder during construction.");
                        throw new IllegalStateException(message.toString());
                    }
                    registeredTags.add(tag);
                }

                StorePageLauncher storePageLauncher = new StorePageLauncher();
                AnalyticsClient.LogLevel logLevel = AnalyticsClient.LogLevel.NONE;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // A LinkedBlockingQueue built with no capacity is bounded only by
                // Integer.MAX_VALUE, so queued work is not refused for lack of room.
                LinkedBlockingQueue workQueue = new LinkedBlockingQueue();
                AnalyticsUtils.DefaultThreadFactory threadFactory = new AnalyticsUtils.DefaultThreadFactory();
                AnalyticsUtils.Executor executor = new AnalyticsUtils.Executor(1, 2, 0L, timeUnit, workQueue, threadFactory);
                BufferPool buffer = new BufferPool(8);
                EventFilter eventFilter = new EventFilter();

                ClientConfig clientConfig = new ClientConfig("YOUR_SEGMENT_WRITE_KEY", logger);
                // Prefix plus tag gives each tag its own plan key, and traitsKey below follows the
                // same pattern. Clients with different tags therefore keep separate stored plans
                // and traits.
                String planKey = KeyUtils.buildKey("project-settings-plan-", tag);
                PlanStore.Builder planStore = new PlanStore.Builder(application, planKey, tag);
                SharedPreferences preferences = AnalyticsUtils.getSharedPreferences(application, tag);
                PreferenceStore preferenceStore = new PreferenceStore(preferences);
                String traitsKey = KeyUtils.buildKey("traits-", tag);
                Storage.Builder traitBuilder = new Traits.Builder(application, traitsKey, tag);
                // Store default traits when none are saved yet
                if (!traitBuilder.preferences.contains(traitBuilder.key) || traitBuilder.load() == null) {
                    traitBuilder.save(Traits.defaults());
                }

                TagLogger tagLogger = new TagLogger("Analytics", logLevel);
                Traits traits = (Traits) traitBuilder.load();
                ContextBuilder contextBuilder;
                // Holding the ContextBuilder class lock keeps two initializers from assembling
                // context dictionaries at the same time.
                synchronized (ContextBuilder.class) {
                    AnalyticsUtils.Dictionary<String, Object> contextValues = new AnalyticsUtils.Dictionary<>();
                    contextBuilder = new ContextBuilder(contextValues);
                    contextBuilder.attachApplication(application);
                    // The traits are copied into a new LinkedHashMap and wrapped read-only. The
                    // context keeps the values as loaded here, in their iteration order, even if
                    // the loaded Traits object changes later.
                    Map traitsCopy = Collections.unmodifiableMap(new LinkedHashMap(traits));
                    contextBuilder.put(new Traits(traitsCopy), "traits");
                    contextBuilder.finishTraits();
                    AnalyticsUtils.Dictionary library = new AnalyticsUtils.Dictionary();
                    library.put("name", "analytics-android");
                    library.put("version", "4.11.3");
                    contextBuilder.put(library, "library");
                    // Language and country are joined by a hyphen, so en and US give en-US. With
                    // an empty country the value ends in a bare hyphen, as in en-.
                    contextBuilder.put(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry(), "locale");
                    contextBuilder.attachNetwork(application);
                    AnalyticsUtils.Dictionary os = new AnalyticsUtils.Dictionary();
                    os.put("name", "Android");
                    os.put("version", Build.VERSION.RELEASE);
                    contextBuilder.put(os, "os");
                    contextBuilder.attachDevice(application);
                    // A new random UUID is made on each run, so instanceId differs for every
                    // client built, unlike the stored device id below.
                    contextBuilder.put(UUID.randomUUID().toString(), "instanceId");
                    ContextBuilder.putString(contextBuilder, "userAgent", System.getProperty("http.agent"));
                    ContextBuilder.putString(contextBuilder, "timezone", TimeZone.getDefault().getID());
                }

                // The same latch object is handed to the client constructor, which ties the client
                // to this ProcessInfoTask run.
                CountDownLatch initLatch = new CountDownLatch(1);
                ProcessInfoTask task = new ProcessInfoTask(contextBuilder, initLatch, tagLogger);
                task.execute(new Context[]{application});
                SharedPreferences devicePreferences = AnalyticsUtils.getSharedPreferences(application, tag);
                CountDownLatch deviceLatch = new CountDownLatch(1);
                DeviceIdLoader deviceIdLoader = new DeviceIdLoader(contextBuilder, devicePreferences, deviceLatch);
                // A device id saved under device.id is used at once. Only when none is saved is a
                // DeviceIdFetcher submitted to the loader's own executor, with a FutureWatcher on
                // the same executor given that fetch's Future.
                String deviceId = deviceIdLoader.preferences.getString("device.id", null);
                if (deviceId != null) {
                    deviceIdLoader.setDeviceId(deviceId);
                } else {
                    DeviceIdFetcher fetcher = new DeviceIdFetcher(deviceIdLoader);
                    ExecutorService loaderExecutor = deviceIdLoader.executor;
                    Future future = loaderExecutor.submit(fetcher);
                    loaderExecutor.execute(new FutureWatcher(deviceIdLoader, 1, future));
                }

                // plugins is empty here, so the list is sized for one and holds only
                // DefaultPlugin.FACTORY. Any added plugin would follow it, keeping the default
                // first.
                int pluginCount = plugins.size() + 1;
                ArrayList allPlugins = new ArrayList(pluginCount);
                allPlugins.add(DefaultPlugin.FACTORY);
                allPlugins.addAll(plugins);
                ExecutorService clientExecutor = Executors.newSingleThreadExecutor();
                u_2 lifecycle = C_2.z.x;
                AnalyticsClient client = new AnalyticsClient(application, executor, eventFilter,
                        contextBuilder, storePageLauncher, tagLogger,
                        tag, Collections.unmodifiableList(allPlugins),
                        clientConfig, planStore, "YOUR_SEGMENT_WRITE_KEY",
                        clientExecutor, initLatch, preferenceStore, buffer, Collections.emptyList(),
                        Collections.emptyMap(), traitStorage, lifecycle, true, "api.segment.io/v1");

                // This is checked only after the client is fully built. If an instance already
                // exists it throws and the new client is dropped, though its tag stays in
                // registeredTags. The class lock makes the check and the store one step.
                synchronized (AnalyticsClient.class) {
                    if (AnalyticsClient.instance != null) {
                        throw new IllegalStateException("Singleton instance already exists.");
                    }
                    AnalyticsClient.instance = client;
                }
                return client;
            }
            case 1: {
                // The fixed value 7 goes to the held callback, and Unit is returned, so the result
                // carries nothing.
                Integer value = 7;
                ((Function1) this.arg).invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                BaseApplication application = ((ComponentHolder) this.arg).application;
                int apiVersion = ApiConstants.VERSION;
                Api.ApiOptions.NoOptions options = Api.ApiOptions.NO_OPTIONS;
                GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
                Api api = ApiClient.API;
                return new ApiClient(application, null, api, options, settings);
            }
        }
    }
}
