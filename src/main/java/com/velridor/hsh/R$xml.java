package com.velridor.hsh;

/**
 * The single xml resource. Its id 0x7f050000 differs from the layout named preference
 * (0x7f030071).
 */
public final class R$xml {
    public static final int preference=0x7f050000;
}
