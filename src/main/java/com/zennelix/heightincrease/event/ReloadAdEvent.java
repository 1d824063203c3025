package com.zennelix.heightincrease.event;

/**
 * Posted where no interstitial is ready; AdService.reloadAd loads a new one.
 */
public class ReloadAdEvent {}
