package com.misaza.audiocutter.joint.mvp.model;

import b.c.b_2;

import c.a.a_2;

import com.jess.arms.d.k;

/**
 * Builds a fresh JointModel on every get(); nothing is cached, so each call yields a new instance.
 */
public final class JointModelFactory implements b_2<JointModel> {
    private final a_2<k> repositoryProvider;

    public JointModelFactory(a_2<k> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static JointModelFactory create(a_2<k> repositoryProvider) {
        return new JointModelFactory(repositoryProvider);
    }

    public static JointModel newModel(a_2<k> repositoryProvider) {
        // The repository is pulled from the provider at construction time, not stored.
        return new JointModel(repositoryProvider.get());
    }

    @Override
    public JointModel get() {
        return newModel(repositoryProvider);
    }
}
