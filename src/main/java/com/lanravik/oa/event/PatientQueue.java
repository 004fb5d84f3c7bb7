package com.lanravik.oa.event;

/**
 * Declares no fields or methods, so it holds no queue entries.
 */
public class PatientQueue {
}
