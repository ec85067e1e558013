/*
 * Declares no attribute IDs, so no code can reference one here.
 */
package com.velridor.hsh;

public final class R$attr {
}
