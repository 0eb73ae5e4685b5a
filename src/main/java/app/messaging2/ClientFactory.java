/*
 * Builds a Coil ImageLoader whose component registry adds a fetcher for AccountIconRequest data.
 * The fetcher factory receives the stored repository and resources.
 */
package app.messaging2;

import android.app.Application;
import android.content.res.Resources;

import app.bigicon.BigIconFetcher;
import app.bigicon.BigIconRepository;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;

public final class ClientFactory implements ImageLoaderFactory {
    public final Application appContext;
    public final BigIconRepository logger;
    public final Resources sdkInfo;

    public ClientFactory(Application application, BigIconRepository refresher, Resources info) {
        this.appContext = application;
        this.logger = refresher;
        this.sdkInfo = info;
    }

    /**
     * Each call builds a new loader. Only the AccountIconRequest mapping is registered here, and
     * every other data type is left to Coil's defaults.
     */
    @Override
    public final ImageLoader newImageLoader() {
        ImageLoader.Builder builder = new ImageLoader.Builder(this.appContext);
        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
        registryBuilder.add(new BigIconFetcher.AccountIconFetcherFactory(this.logger, this.sdkInfo), BigIconFetcher.AccountIconRequest.class);
        builder.components(registryBuilder.build());
        return builder.build();
    }
}
