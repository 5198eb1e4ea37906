package com.melnofen.mobile.consts.planner;

/**
 * Empty holder type. The planner enums are declared as separate types named after it.
 */
public class PlannerConstantEnum {
}
