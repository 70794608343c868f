/*
 * Declares one callback that receives a change as an untyped Object.
 */
package com.rallefen.cxapp.listener;

public interface IDataChange {
    public void isChange(Object object);
}
