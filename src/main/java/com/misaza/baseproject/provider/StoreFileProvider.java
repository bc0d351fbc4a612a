/*
 * Subclasses the androidx FileProvider without changes, giving the app its own provider class.
 */
package com.misaza.baseproject.provider;

import androidx.core.content.FileProvider;

public class StoreFileProvider extends FileProvider {
}
