// Stand-in for Fabric Loader's API (not the loader): marks a class for one side.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
