/*
 * Stand-in for MVPArms (com.jess.arms): the app manager the AppComponent hands to presenters.
 * The app calls none of its members.
 */
package com.jess.arms.integration;

public final class AppManager {
}
