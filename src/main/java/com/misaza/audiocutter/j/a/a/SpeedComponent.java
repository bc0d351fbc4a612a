package com.misaza.audiocutter.j.a.a;

import com.misaza.audiocutter.j.a.b.SpeedModelContractFactory;
import com.misaza.audiocutter.j.a.b.SpeedModule;
import com.misaza.audiocutter.j.a.b.SpeedViewContractFactory;
import com.misaza.audiocutter.joint.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.joint.mvp.contract.SpeedViewContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;
import com.misaza.audiocutter.speed.mvp.model.SpeedModelFactory;
import com.misaza.audiocutter.speed.mvp.presenter.SpeedPresenter;
import com.misaza.audiocutter.speed.mvp.presenter.SpeedPresenterFactory;
import com.misaza.audiocutter.speed.mvp.view.activity.SpeedActivity;
import com.jess.arms.d.k;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeedComponent implements SpeedInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private c.a.a_2<SpeedModel> speedModelProvider;
    private c.a.a_2<SpeedModelContract> modelContractProvider;
    private c.a.a_2<SpeedViewContract> viewContractProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private c.a.a_2<SpeedPresenter> speedPresenterProvider;

    private SpeedComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Order matters: the model provider must exist before the model contract provider that
        // wraps it, and each is wrapped by b.c.a_2.b, so one instance is reused per component.
        speedModelProvider = b.c.a_2.b(SpeedModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
        modelContractProvider = b.c.a_2.b(SpeedModelContractFactory.create(builder.speedModule, speedModelProvider));
        viewContractProvider = b.c.a_2.b(SpeedViewContractFactory.create(builder.speedModule));
        // The error handler is read from appComponent on each get of this provider; only the
        // presenter provider is wrapped here.
        RxErrorHandlerProvider errorHandlerProvider = rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // Built last because it needs both contract providers; the wrapped provider makes every
        // inject call on this component share one presenter.
        speedPresenterProvider = b.c.a_2.b(SpeedPresenterFactory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
    }

    private SpeedActivity injectSpeedActivity(SpeedActivity activity) {
        // Hands the presenter to the activity; a null presenter from the factory would surface
        // here, not at build time.
        com.jess.arms.a.c_2.a(activity, speedPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(SpeedActivity activity) {
        injectSpeedActivity(activity);
    }

    private static class RxErrorHandlerProvider implements c.a.a_2<RxErrorHandler> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from appComponent.c() fails at b.c.d_2.c with the message below instead of
            // leaking a null into the presenter.
            RxErrorHandler handler = appComponent.c();
            b.c.d_2.c(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    /**
     * Lazily fetches k from appComponent.h() on each get, rejecting a null result.
     */
    private static class RepositoryManagerProvider implements c.a.a_2<k> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            k repositoryManager = appComponent.h();
            b.c.d_2.c(repositoryManager, "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    public static final class Builder {
        private SpeedModule speedModule;
        private com.jess.arms.b.a.a_2 appComponent;

        private Builder() {}

        public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
            // Null is rejected at once, so build() only sees an unset field, never an explicit
            // null.
            b.c.d_2.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Both speedModule and appComponent must be set first; the missing one is named by its
         * canonical class name in the IllegalStateException.
         */
        public SpeedInjector build() {
            if (speedModule == null) {
                throw new IllegalStateException(SpeedModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new SpeedComponent(this);
        }

        public Builder speedModule(SpeedModule speedModule) {
            // Null is rejected here so the module's view can be read later without a null check on
            // the module.
            b.c.d_2.b(speedModule);
            this.speedModule = speedModule;
            return this;
        }
    }
}
