/*
 * Empty final class with no members, so its instances carry no state.
 */
package com.velridor.base;

public final class EmptyHolder {
}
