// Stand-in for Fabric Loader's launch (not the loader): a Java agent that hands the mixin configs
// of each fabric.mod.json to Mixin through this Mixin service, then calls the mods' entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Unlike Fabric Loader, this reads every fabric.mod.json on the class path and runs both main and
 * client entrypoints in one process, with no mod discovery, dependency checks or language
 * adapters.
 */
public class Launch extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", Launch.class.getName());
		MixinBootstrap.init();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				JsonObject mod = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
				mods.add(mod);
				// Each mixins entry must be a plain string here; Fabric also accepts objects
				// naming an environment.
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = ((Launch) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				// JDK, Mixin and ASM classes would re-enter the transformer
				return name == null || loader == null || name.startsWith("java") || name.startsWith("jdk/") || name.startsWith("sun/")
					|| name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")
					? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
		for (String side : new String[] {"main", "client"}) {
			for (JsonObject mod : mods) {
				// A mod without entrypoints, or without either side's array, fails here, whereas
				// Fabric treats them as optional.
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
					// Only class names with a public no-argument constructor work here; Fabric
					// also accepts method and field references.
					Object initializer = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
					if (initializer instanceof ModInitializer main) {
						main.onInitialize();
					} else {
						((ClientModInitializer) initializer).onInitializeClient();
					}
				}
			}
		}
	}

	@Override
	public String getName() {
		return "Launch";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return LOADER.getResourceAsStream(name);
	}

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return findClass(name, true);
	}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, LOADER);
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return findClass(name, initialize);
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	// Mixin's global properties, found through META-INF/services
	public static class Properties implements IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> VALUES = new HashMap<>();

		private record Key(String name) implements IPropertyKey {
		}

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getProperty(IPropertyKey key) {
			return (T) VALUES.get(key);
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			VALUES.put(key, value);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) VALUES.getOrDefault(key, defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return String.valueOf(VALUES.getOrDefault(key, defaultValue));
		}
	}
}
