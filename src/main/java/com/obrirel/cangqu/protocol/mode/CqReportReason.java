/*
 * Pairs a report reason code with its description text.
 */
package com.obrirel.cangqu.protocol.mode;

public class CqReportReason {
    public int userReportReasonCode;
    public String typeDesc;
}
