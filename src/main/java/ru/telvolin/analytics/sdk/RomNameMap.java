/*
 * A static lookup from Android system property names to the display names of vendor skins and
 * custom ROMs. It is filled once, in a static initializer, when the class is first used. Several
 * keys share one display name, so a name cannot be mapped back to a single property. Keys are
 * compared as exact strings, so a lookup must pass the property name exactly as written here.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;

public final class RomNameMap {

    /**
     * The JVM runs the static block below once, before any code can read the map through this
     * class. HashMap keeps no order, so iteration does not follow the insertion order below.
     */
    public static final HashMap<String, String> romNames = new HashMap<>();
    static {
        // For example, get("ro.miui.ui.version.name") returns "MIUI".
        romNames.put("ro.miui.ui.version.name", "MIUI");
        // Any property not listed, such as "ro.build.version.release", gives null from get, so
        // callers must handle a missing name.
        romNames.put("ro.build.version.emui", "EMUI");

        // Oneplus
        romNames.put("ro.oxygen.version", "OxygenOS");

        // Realme
        romNames.put("ro.build.version.realmeui", "Realme UI");

        // Oppo
        romNames.put("ro.build.version.opporom", "ColorOs");

        // BBK
        romNames.put("ro.build.version.oplusrom", "ColorOs");

        // Samsung
        romNames.put("ro.build.version.oneui", "One UI");

        // Sony
        romNames.put("ro.somc.version.sw_internal_revision", "Xperia UI");

        // LG
        romNames.put("ro.lge.ui.version", "LG UX");

        // HTC
        romNames.put("ro.htc.sense.version", "HTC Sense");

        // Lenovo
        romNames.put("ro.lenovo.ui.version", "Vibe UI");

        // Motorola
        romNames.put("ro.build.motocare.version", "Moto UI");

        // Nokia
        romNames.put("ro.build.version.nokia", "Nokia UI");

        // Smartisan
        romNames.put("ro.smartisan.version", "Smartisan OS");

        // Vivo
        romNames.put("ro.vivo.os.version", "FuntouchOS");

        // Sharp
        romNames.put("ro.build.sharp.ui.version", "Sharp UI");

        romNames.put("ro.build.mifavor_version", "MiFavor UI");

        // TCL
        romNames.put("ro.build.tcl.ui.version", "TCL UI");

        romNames.put("ro.build.version.xos", "XOS");

        // BlackBerry
        romNames.put("ro.build.version.bb", "BlackBerry UI");

        // ZTE
        romNames.put("ro.build.nubia_ui_version", "Nubia UI");

        // Panasonic
        romNames.put("ro.build.version.panasonic", "Panasonic UI");

        // Razer
        romNames.put("ro.build.version.rogue", "Razer UI");

        // CoolPad
        romNames.put("ro.build.coolui.version", "Cool UI");

        // Using Custom ROM
        romNames.put("ro.abc.version", "ABC ROM");
        // Most custom-ROM keys end in ".version", but ro.aex.device, ro.rr.device and
        // ro.xenonhd.device end in ".device" and only match with that ending.
        romNames.put("ro.aex.device", "AospExtended");
        romNames.put("ro.aim.version", "AIM");
        // This key is put again near the end, so its final value is "Android Ice Cold Project",
        // not "AICP".
        romNames.put("ro.aicp.version", "AICP");
        romNames.put("ro.aokp.version", "AOKP");
        romNames.put("ro.aosip.version", "AOSiP");
        romNames.put("ro.aosp-caf.version", "AOSP-CAF");
        // Puts the ro.aokp.version key already added above with the same value, so the map still
        // holds one entry with value "AOKP".
        romNames.put("ro.aokp.version", "AOKP");
        romNames.put("ro.aos.version", "AtomicOS");
        romNames.put("ro.aquarios.version", "AquariOS");
        // beltz, sampledev, twisted_, uber_ and vanir_ are stored as whole keys like every other
        // entry. A get only matches those exact strings, not names that merely start with them.
        romNames.put("beltz", "Beltz");
        romNames.put("ro.benzo.version", "Benzo");
        romNames.put("ro.broken.version", "Broken");
        romNames.put("ro.bliss.version", "Bliss");
        romNames.put("ro.carbon.version", "Carbon");
        romNames.put("ro.crdroid.version", "CrDroid");
        romNames.put("ro.citrus.version", "Citrus");
        romNames.put("ro.cos.version", "Cosmic");
        romNames.put("ro.aoscp.version", "CypherOS");
        romNames.put("ro.cardinal.version", "Cardinal-AOSP");
        romNames.put("ro.dnd.version", "DarkNess reDefined");
        romNames.put("ro.deso.version", "Desolation");
        romNames.put("ro.du.version", "Dirty Unicorns");
        romNames.put("ro.discovery.version", "Discovery ROM");
        romNames.put("ro.eucos.version", "EuclideanOS");
        romNames.put("ro.evervolv.version", "Evervolv");
        romNames.put("ro.exodus.version", "Exodus");
        romNames.put("ro.fh.version", "FireHound");
        romNames.put("ro.gzosp.version", "GZOSP");
        romNames.put("ro.ibrokemy.version", "ibrokemylineage");
        romNames.put("sampledev", "sampledev's Unofficial Lineage");
        romNames.put("ro.jos.version", "jancokOS");
        romNames.put("ro.jdc.version", "JDCTeam AOSP");
        romNames.put("ro.krexus.version", "Krexus");
        romNames.put("ro.legendrom.version", "LegendROM");
        romNames.put("ro.lineageoms.version", "LineageOMS");
        romNames.put("ro.liquid.version", "Liquid Remix");
        romNames.put("ro.nougat.version", "LiquidNougat");
        romNames.put("ro.ld.version", "LiquidDeathOS");
        romNames.put("ro.lluvia.version", "LLuviaOS");
        romNames.put("ro.mados.version", "madOS");
        romNames.put("ro.mk.version", "Mokee");
        romNames.put("ro.nlos.version", "NLOS");
        romNames.put("ro.noob.version", "noobbuilds");
        romNames.put("ro.nuclear.version", "NucleaROM");
        romNames.put("ro.to.version", "OctOS");
        romNames.put("ro.omni.version", "OmniROM");
        romNames.put("ro.ownrom.version", "OwnROM");
        romNames.put("ro.pa.version", "Paranoid Android");
        romNames.put("ro.fusion.version", "Pure Fusion");
        romNames.put("ro.pure.version", "Pure Nexus");
        romNames.put("ro.rr.device", "Resurrection Remix");
        romNames.put("ro.saosp.version", "SimpleAOSP");
        romNames.put("ro.statix.version", "StatiXOS");
        romNames.put("ro.screwd.version", "Screw'd");
        romNames.put("ro.tesla.version", "Tesla");
        romNames.put("ro.tipsy.version", "Tipsy");
        romNames.put("ro.tugapower.version", "TugaPower ROM");
        romNames.put("twisted_", "Twisted");
        romNames.put("uber_", "Uber ROM");
        romNames.put("ro.unholy.version", "Unholy");
        romNames.put("ro.validus.version", "Validus");
        romNames.put("ro.vanilla.version", "Vanilla");
        romNames.put("vanir_", "Vanir");
        romNames.put("ro.velvet.version", "Belbet");
        romNames.put("ro.build.vertex.version", "Vertex");
        romNames.put("ro.viper.version", "ViperOS");
        romNames.put("ro.xenonhd.device", "XenonHD");
        romNames.put("ro.xpe.version", "XPerience");
        romNames.put("ro.yaosp.version", "YAOSP");
        romNames.put("ro.zephyr.version", "ZephyrOS");
        romNames.put("ro.zen.version", "ZenUI");

        // Meizu
        romNames.put("ro.flyme.version", "Flyme OS");
        // Both Flyme keys map to the same value, so either property gives "Flyme OS".
        romNames.put("ro.flyme.published", "Flyme OS");

        // OnePlus
        romNames.put("ro.h2os.version", "Hydrogen OS");

        romNames.put("ro.ios.version", "iOS");
        romNames.put("ro.zui.version", "ZUI");

        // More custom ROMs; later entries replace earlier ones with the same key
        romNames.put("ro.evolution.version", "Evolution X");
        romNames.put("ro.pixel.version", "Pixel Experience");
        romNames.put("ro.havoc.version", "Havoc OS");
        romNames.put("ro.corvus.version", "Corvus OS");
        romNames.put("ro.descendant.version", "Descendant OS");
        romNames.put("ro.nitrogen.version", "Nitrogen OS");
        romNames.put("ro.ion.version", "Ion OS");
        romNames.put("ro.pos.version", "Potato Open Sauce Project");
        romNames.put("ro.bootleggers.version", "Bootleggers ROM");
        // ro.bliss.version, ro.carbon.version and ro.aicp.version on these lines were all put
        // earlier. After this block the map holds "Bliss ROM", "Carbon ROM" and "Android Ice Cold
        // Project" for them.
        romNames.put("ro.bliss.version", "Bliss ROM");
        romNames.put("ro.carbon.version", "Carbon ROM");
        romNames.put("ro.aicp.version", "Android Ice Cold Project");
        romNames.put("ro.revengeos.version", "Revenge OS");
        romNames.put("ro.candy.version", "Candy ROM");
        romNames.put("ro.arrow.version", "Arrow OS");
        romNames.put("ro.derp.version", "DerpFest");
        romNames.put("ro.pixys.version", "Pixys OS");

        // Extra Info
        romNames.put("ro.build.nubia.rom.name", "Nubia UI");
        // The Nubia UI entry just above shares its value with ro.build.nubia_ui_version, giving
        // two keys for one name.
        romNames.put("ro.blackshark.rom", "Black Shark");
        romNames.put("ro.asus.rog", "Rog UI");
        romNames.put("ro.zuk.product.market", "ZUK");

        // Even Extra
        romNames.put("ro.itel.version.release", "Itel");
        // "miFavor" differs in case and wording from "MiFavor UI" under ro.build.mifavor_version,
        // so string comparisons treat the two labels as different.
        romNames.put("ro.build.zteui.version", "miFavor");
        romNames.put("ro.build.hios.version", "HiOS");
    }

    /**
     * Returns the live static map, not a copy. A put or remove by any caller changes what every
     * later lookup sees.
     */
    public static HashMap getRomNames() {
        return romNames;
    }
}
