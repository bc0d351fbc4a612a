/*
 * Empty entity whose instances Setting.setAccount turns into JSON for storage.
 */
package com.misaza.baseproject.data.entity;

public class Account {
}
