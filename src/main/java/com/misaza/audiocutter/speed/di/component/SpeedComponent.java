/*
 * Supplies a SpeedActivity with its presenter. A Builder takes a SpeedModule and an AppComponent,
 * and build rejects either one if it is missing. The constructor then chains the providers: the
 * SpeedModel comes from the repository manager, and the model contract and view contract come from
 * the module. These two, with the app's error handler, flow into one presenter provider. inject
 * reads that provider and stores the presenter in the activity. The app-wide values come from
 * AppComponent through two nested providers, each of which fails on null. Since the presenter
 * provider caches, repeated inject calls on one component share a single presenter.
 */
package com.misaza.audiocutter.speed.di.component;

import com.misaza.audiocutter.speed.di.module.SpeedModelContractFactory;
import com.misaza.audiocutter.speed.di.module.SpeedModule;
import com.misaza.audiocutter.speed.di.module.SpeedViewContractFactory;
import com.misaza.audiocutter.speed.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.speed.mvp.contract.SpeedViewContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;
import com.misaza.audiocutter.speed.mvp.model.SpeedModelFactory;
import com.misaza.audiocutter.speed.mvp.presenter.SpeedPresenter;
import com.misaza.audiocutter.speed.mvp.presenter.SpeedPresenterFactory;
import com.misaza.audiocutter.speed.mvp.view.activity.SpeedActivity;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeedComponent implements SpeedInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private javax.inject.Provider<SpeedModel> speedModelProvider;
    private javax.inject.Provider<SpeedModelContract> modelContractProvider;
    private javax.inject.Provider<SpeedViewContract> viewContractProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private javax.inject.Provider<SpeedPresenter> speedPresenterProvider;

    /**
     * This constructor is reached only from build, after both inputs are checked. initialize
     * therefore reads the builder fields without re-checking them.
     */
    private SpeedComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, empty Builder. Both speedModule and appComponent must be set, or
     * build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Order matters: the model provider must exist before the model contract provider that
        // wraps it, and each is wrapped by dagger.internal.DoubleCheck.provider, so one instance is reused per component.
        speedModelProvider = dagger.internal.DoubleCheck.provider(SpeedModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
        // The contract is the cached SpeedModel passed through SpeedModule.bindModel. The same
        // module also backs the view contract that follows.
        modelContractProvider = dagger.internal.DoubleCheck.provider(SpeedModelContractFactory.create(builder.speedModule, speedModelProvider));
        viewContractProvider = dagger.internal.DoubleCheck.provider(SpeedViewContractFactory.create(builder.speedModule));
        RxErrorHandlerProvider errorHandlerProvider = rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // This comes last because it consumes the model contract, view contract and error handler
        // providers created above.
        speedPresenterProvider = dagger.internal.DoubleCheck.provider(SpeedPresenterFactory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
    }

    private SpeedActivity injectSpeedActivity(SpeedActivity activity) {
        // The cached provider returns the same presenter each time, so injecting twice with one
        // component reuses it.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, speedPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(SpeedActivity activity) {
        injectSpeedActivity(activity);
    }

    /**
     * This provider keeps AppComponent and reads the error handler from it only when get is
     * called.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from appComponent.rxErrorHandler() fails at dagger.internal.Preconditions.c with the message below instead of
            // leaking a null into the presenter.
            RxErrorHandler handler = appComponent.rxErrorHandler();
            dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    /**
     * Lazily fetches IRepositoryManager from appComponent.repositoryManager() on each get, rejecting a null result.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            IRepositoryManager repositoryManager = appComponent.repositoryManager();
            dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    /**
     * Gathers the two required inputs. The setters reject null immediately, and build rejects any
     * input left unset.
     */
    public static final class Builder {
        private SpeedModule speedModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument throws NullPointerException right here, at the call site.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * speedModule is checked before appComponent. So a builder with neither set reports
         * SpeedModule in its error message.
         */
        public SpeedInjector build() {
            if (speedModule == null) {
                throw new IllegalStateException(SpeedModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SpeedComponent(this);
        }

        /**
         * A later call overwrites the earlier module.
         */
        public Builder speedModule(SpeedModule speedModule) {
            dagger.internal.Preconditions.checkNotNull(speedModule);
            this.speedModule = speedModule;
            return this;
        }
    }
}
