// Stand-in for the GroMore/Pangle SDK bridge value set (ids to values), for the app's custom ad-network adapters.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
