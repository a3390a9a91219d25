// Stand-in for Fabric Loader's API (not the loader): the two sides.
package net.fabricmc.api;

public enum EnvType {
	CLIENT, SERVER
}
