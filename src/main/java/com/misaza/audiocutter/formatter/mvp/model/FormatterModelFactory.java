package com.misaza.audiocutter.formatter.mvp.model;

import com.jess.arms.d.k;

public final class FormatterModelFactory implements b.c.b_2<FormatterModel> {
    private final c.a.a_2<k> provider;

    public FormatterModelFactory(c.a.a_2<k> provider) {
        this.provider = provider;
    }

    public static FormatterModelFactory create(c.a.a_2<k> provider) {
        return new FormatterModelFactory(provider);
    }

    /**
     * Calls provider.get() each time, so every get() builds a new FormatterModel.
     */
    public static FormatterModel newInstance(c.a.a_2<k> provider) {
        return new FormatterModel(provider.get());
    }

    @Override
    public FormatterModel get() {
        return newInstance(provider);
    }
}
