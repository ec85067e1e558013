package com.velridor.base;

/**
 * 列表项实现可选标识
 * 
 */
public interface Selectable {

}
