/*
 * Three limit kinds: NO_LIMIT, DURATION and FORBIDDEN, carried by constant name.
 */
package com.solneto.xbqcore.net.guardchild.constants;

public enum LimitTypeEnum {
    NO_LIMIT, DURATION, FORBIDDEN
}
