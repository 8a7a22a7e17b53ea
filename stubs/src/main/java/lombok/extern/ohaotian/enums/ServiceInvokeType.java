/*
 * Stand-in for the invoke-type enum of an outside lombok extension that cannot be had here.
 */
package lombok.extern.ohaotian.enums;

public enum ServiceInvokeType {
    SpringCloud
}
