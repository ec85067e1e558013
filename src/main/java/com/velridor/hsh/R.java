package com.velridor.hsh;

public final class R {
}
