/*
 * Supplies the joint model contract by passing a JointModel from its provider through
 * JointModule.provideJointModel, which returns it unchanged.
 */
package com.misaza.audiocutter.joint.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.misaza.audiocutter.joint.contract.JointModelContract;
import com.misaza.audiocutter.joint.mvp.model.JointModel;

public final class ProvideJointModelFactory implements Factory<JointModelContract> {
  private final JointModule module;

  private final Provider<JointModel> jointModelProvider;

  public ProvideJointModelFactory(JointModule module, Provider<JointModel> jointModelProvider) {
    this.module = module;
    this.jointModelProvider = jointModelProvider;
  }

  @Override
  public JointModelContract get() {
    return provideInstance(module, jointModelProvider);
  }

  public static ProvideJointModelFactory create(JointModule module,
      Provider<JointModel> jointModelProvider) {
    return new ProvideJointModelFactory(module, jointModelProvider);
  }

  /**
   * Calls the model provider on every invocation. Any caching comes from the provider passed in,
   * such as the DoubleCheck wrapper in DaggerJointComponent.
   */
  public static JointModelContract provideInstance(JointModule module,
      Provider<JointModel> jointModelProvider) {
    return proxyProvideJointModel(module, jointModelProvider.get());
  }

  public static JointModelContract proxyProvideJointModel(JointModule instance,
      JointModel jointModel) {
    // Since provideJointModel returns its argument, this check fails only when the model provider
    // yields null, and it then throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideJointModel(jointModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
