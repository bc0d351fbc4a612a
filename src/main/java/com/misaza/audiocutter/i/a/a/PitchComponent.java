package com.misaza.audiocutter.i.a.a;

import com.misaza.audiocutter.i.a.b.PitchModelContractFactory;
import com.misaza.audiocutter.i.a.b.PitchModule;
import com.misaza.audiocutter.i.a.b.PitchViewContractFactory;
import com.misaza.audiocutter.i.b.a.PitchModelContract;
import com.misaza.audiocutter.i.b.a.PitchViewContract;
import com.misaza.audiocutter.pitch.mvp.model.PitchModel;
import com.misaza.audiocutter.pitch.mvp.model.PitchModelFactory;
import com.misaza.audiocutter.pitch.mvp.presenter.PitchPresenter;
import com.misaza.audiocutter.pitch.mvp.presenter.PitchPresenterFactory;
import com.misaza.audiocutter.pitch.mvp.view.activity.PitchActivity;
import com.jess.arms.d.k;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PitchComponent implements PitchInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private c.a.a_2<PitchModel> pitchModelProvider;
    private c.a.a_2<PitchModelContract> modelContractProvider;
    private c.a.a_2<PitchViewContract> viewContractProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private c.a.a_2<PitchPresenter> pitchPresenterProvider;

    private PitchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Order matters: the model provider must exist before the model contract provider that
        // wraps it, and each is wrapped by b.c.a_2.b, so one instance is reused per component.
        pitchModelProvider = b.c.a_2.b(PitchModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
        modelContractProvider = b.c.a_2.b(PitchModelContractFactory.create(builder.pitchModule, pitchModelProvider));
        viewContractProvider = b.c.a_2.b(PitchViewContractFactory.create(builder.pitchModule));
        // The error handler is read from appComponent on each get of this provider; only the
        // presenter provider is wrapped here.
        RxErrorHandlerProvider errorHandlerProvider = rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // Built last because it needs both contract providers; the wrapped provider makes every
        // inject call on this component share one presenter.
        pitchPresenterProvider = b.c.a_2.b(PitchPresenterFactory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
    }

    private PitchActivity injectPitchActivity(PitchActivity activity) {
        // Hands the presenter to the activity; a null presenter from the factory would surface
        // here, not at build time.
        com.jess.arms.a.c_2.a(activity, pitchPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(PitchActivity activity) {
        injectPitchActivity(activity);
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
        private PitchModule pitchModule;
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
         * Both pitchModule and appComponent must be set first; the missing one is named by its
         * canonical class name in the IllegalStateException.
         */
        public PitchInjector build() {
            if (pitchModule == null) {
                throw new IllegalStateException(PitchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new PitchComponent(this);
        }

        public Builder pitchModule(PitchModule pitchModule) {
            // Null is rejected here so the module's view can be read later without a null check on
            // the module.
            b.c.d_2.b(pitchModule);
            this.pitchModule = pitchModule;
            return this;
        }
    }
}
