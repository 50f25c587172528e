package com.renlelin.enbank.DI;

public class ActivityModule {
}
