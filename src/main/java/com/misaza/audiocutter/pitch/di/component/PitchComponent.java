/*
 * Supplies a PitchActivity with its presenter. A Builder gathers a PitchModule and an
 * AppComponent, and build refuses to continue if either one is unset. The constructor then links
 * the providers in a chain: the PitchModel comes from the repository manager, and the model
 * contract and view contract come from the module. These two, with the app's error handler, feed
 * one presenter provider. inject asks that provider for the presenter and stores it in the
 * activity. The app-wide values come from AppComponent through two nested providers, and each
 * provider fails fast on null. Since the presenter provider caches, every inject on one component
 * hands out the same presenter.
 */
package com.misaza.audiocutter.pitch.di.component;

import com.misaza.audiocutter.pitch.di.module.PitchModelContractFactory;
import com.misaza.audiocutter.pitch.di.module.PitchModule;
import com.misaza.audiocutter.pitch.di.module.PitchViewContractFactory;
import com.misaza.audiocutter.pitch.mvp.contract.PitchModelContract;
import com.misaza.audiocutter.pitch.mvp.contract.PitchViewContract;
import com.misaza.audiocutter.pitch.mvp.model.PitchModel;
import com.misaza.audiocutter.pitch.mvp.model.PitchModelFactory;
import com.misaza.audiocutter.pitch.mvp.presenter.PitchPresenter;
import com.misaza.audiocutter.pitch.mvp.presenter.PitchPresenterFactory;
import com.misaza.audiocutter.pitch.mvp.view.activity.PitchActivity;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PitchComponent implements PitchInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private javax.inject.Provider<PitchModel> pitchModelProvider;
    private javax.inject.Provider<PitchModelContract> modelContractProvider;
    private javax.inject.Provider<PitchViewContract> viewContractProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private javax.inject.Provider<PitchPresenter> pitchPresenterProvider;

    /**
     * The constructor is private, and only build calls it, after checking both inputs. That is why
     * initialize can read the builder fields without its own null checks.
     */
    private PitchComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh, empty Builder. Both pitchModule and appComponent must be set
     * before build, or build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Order matters: the model provider must exist before the model contract provider that
        // wraps it, and each is wrapped by dagger.internal.DoubleCheck.provider, so one instance is reused per component.
        pitchModelProvider = dagger.internal.DoubleCheck.provider(PitchModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
        // The contract is the cached PitchModel routed through PitchModule.bindModel. The same
        // module instance also backs the view contract on the next line.
        modelContractProvider = dagger.internal.DoubleCheck.provider(PitchModelContractFactory.create(builder.pitchModule, pitchModelProvider));
        viewContractProvider = dagger.internal.DoubleCheck.provider(PitchViewContractFactory.create(builder.pitchModule));
        RxErrorHandlerProvider errorHandlerProvider = rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // This is built last because it takes the model contract, view contract and error handler
        // providers set up just above.
        pitchPresenterProvider = dagger.internal.DoubleCheck.provider(PitchPresenterFactory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
    }

    private PitchActivity injectPitchActivity(PitchActivity activity) {
        // The call goes through the cached provider, so a second inject on this component receives
        // the same presenter instance.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, pitchPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(PitchActivity activity) {
        injectPitchActivity(activity);
    }

    /**
     * This provider holds on to AppComponent and only asks it for the error handler when get is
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
     * Collects the two required inputs. The setters reject null at once, and build rejects any
     * input that was never set.
     */
    public static final class Builder {
        private PitchModule pitchModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Passing null throws NullPointerException here, at the call site, rather than later
            // during build.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * pitchModule is checked first. So if a builder is missing both inputs, the error message
         * names PitchModule, not AppComponent.
         */
        public PitchInjector build() {
            if (pitchModule == null) {
                throw new IllegalStateException(PitchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PitchComponent(this);
        }

        /**
         * Calling this setter again replaces the earlier module, and the last value wins.
         */
        public Builder pitchModule(PitchModule pitchModule) {
            dagger.internal.Preconditions.checkNotNull(pitchModule);
            this.pitchModule = pitchModule;
            return this;
        }
    }
}
