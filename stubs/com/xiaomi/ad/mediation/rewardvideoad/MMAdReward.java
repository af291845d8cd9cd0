package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): the reward of a watched video.
 */
public class MMAdReward {
}
