/*
 * Enumerates nine commission agent type codes as bare constants, with no fields, data or behavior
 * attached.
 */
package com.mivivik.library.DataSources.models.enums;

public enum CommissionAgentType {
    PR, EC, DK, PD,LH, PM, PW, BO, KO
}
