/*
 * Supplies the joint screen's view contract by reading it from JointModule, rejecting null.
 */
package com.misaza.audiocutter.joint.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.misaza.audiocutter.joint.contract.JointViewContract;

public final class ProvideJointViewFactory implements Factory<JointViewContract> {
  private final JointModule module;

  public ProvideJointViewFactory(JointModule module) {
    this.module = module;
  }

  @Override
  public JointViewContract get() {
    return provideInstance(module);
  }

  public static ProvideJointViewFactory create(JointModule module) {
    return new ProvideJointViewFactory(module);
  }

  public static JointViewContract provideInstance(JointModule module) {
    return proxyProvideJointView(module);
  }

  /**
   * getView returns the view given to the JointModule constructor, so a module built with null
   * fails here with NullPointerException on each get.
   */
  public static JointViewContract proxyProvideJointView(JointModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
