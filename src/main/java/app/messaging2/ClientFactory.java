package app.messaging2;

import app.bigicon.BigIconFetcher;
import app.bigicon.DomainRefresher;
import app.di.BaseApplication;

import app.imageloader.e_2;
import app.imageloader.f_2;
import app.imageloader.m_2;

public final class ClientFactory implements f_2 {
    public final BaseApplication appContext;
    public final DomainRefresher logger;
    public final A3.f_2 sdkInfo;

    public ClientFactory(BaseApplication application, DomainRefresher refresher, A3.f_2 info) {
        this.appContext = application;
        this.logger = refresher;
        this.sdkInfo = info;
    }

    /**
     * Builds a new loader on each call. Its registry holds only the account icon fetcher, keyed to
     * AccountIconRequest.
     */
    @Override
    public final m_2 a() {
        e_2.a_2 builder = new e_2.a_2(this.appContext);
        z3.b_2.a_2 registryBuilder = new z3.b_2.a_2();
        registryBuilder.a(new BigIconFetcher.AccountIconFetcherFactory(this.logger, this.sdkInfo), BigIconFetcher.AccountIconRequest.class);
        builder.c = registryBuilder.c();
        return builder.a();
    }
}
