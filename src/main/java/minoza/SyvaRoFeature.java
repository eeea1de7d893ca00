package minoza;

import com.hihonor.productfeature.roc.evnedex.anc.SyvaRoModel;

/**
 * The headset's noise-control modes as the mode switch screen reads and writes them: the same
 * index into KeyMapping.lookupTable that the Roc ANC tab uses.
 */
public class SyvaRoFeature extends SyvaRoModel {
}
