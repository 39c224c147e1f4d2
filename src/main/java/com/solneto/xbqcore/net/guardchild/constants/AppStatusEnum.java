/*
 * Two app states, ENABLED and DISABLED, carried by constant name.
 */
package com.solneto.xbqcore.net.guardchild.constants;

public enum AppStatusEnum {
    ENABLED, DISABLED
}
