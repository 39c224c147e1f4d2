/*
 * Three binding states: APPLYING, BOUND and UNBOUND, carried by constant name.
 */
package com.solneto.xbqcore.net.guardchild.constants;

public enum BindingStatusEnum {
    APPLYING, BOUND, UNBOUND
}
