/*
 * Collects a shape and a size for each corner plus four edge shapes, then build copies them into a
 * new ShapeModel. The no-argument constructor starts from rounded corners of size 0 and
 * EdgeShape(0) edges. The int constructor sets nothing, leaving every field null. The fields are
 * public and writable, and their types are checked only when build casts them.
 */
package app.feedback;

import cornershapes.CornerShape;
import edges.EdgeSpec;
import edges.LeadingEdgeSpec;
import shapes.AbsoluteSize;
import shapes.CornerSize;
import shapes.CutCorner;
import shapes.EdgeShape;
import shapes.RoundedCorner;
import shapes.ShapeModel;

public final class ShapeStateHolder {
    /**
     * Typed as Object but must hold a CornerShape, or build throws ClassCastException; the same
     * rule applies to all four corners.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    /**
     * Each of the four sizes must be a CornerSize by the time build runs.
     */
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    /**
     * The edges are declared as LeadingEdgeSpec or EdgeSpec, yet build casts each one to
     * EdgeShape, so any other implementation fails there.
     */
    public LeadingEdgeSpec topEdge;
    public EdgeSpec rightEdge;
    public EdgeSpec bottomEdge;
    public EdgeSpec leftEdge;
    // The parts of a shown campaign's session, when the holder serves as one (CampaignShowCoroutine).
    public Object self, appComponent, campaignInfo, params, screenName, moduleProvider;
    public Object campaignInfoInstance, pagesProvider, pagesResultProvider, sessionInstance, paramsInstance;
    public inject.Provider activityHelperProvider;

    public ShapeStateHolder() {
        topLeftCorner = new RoundedCorner();
        topRightCorner = new RoundedCorner();
        bottomRightCorner = new RoundedCorner();
        bottomLeftCorner = new RoundedCorner();
        topLeftSize = new AbsoluteSize(0.0F);
        topRightSize = new AbsoluteSize(0.0F);
        bottomRightSize = new AbsoluteSize(0.0F);
        bottomLeftSize = new AbsoluteSize(0.0F);
        topEdge = new EdgeShape(0);
        rightEdge = new EdgeShape(0);
        bottomEdge = new EdgeShape(0);
        leftEdge = new EdgeShape(0);
    }

    public static void checkCorner(CornerShape cornerShape) {
        if (cornerShape instanceof RoundedCorner) {
            ((RoundedCorner) cornerShape).getClass();
            return;
        }
        if (cornerShape instanceof CutCorner) {
            ((CutCorner) cornerShape).getClass();
        }
    }

    /**
     * Each call makes a new ShapeModel that shares, rather than copies, the part objects held
     * here; null fields pass the casts and arrive as null.
     */
    public ShapeModel build() {
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftCorner = (CornerShape) topLeftCorner;
        shapeModel.topRightCorner = (CornerShape) topRightCorner;
        shapeModel.bottomRightCorner = (CornerShape) bottomRightCorner;
        shapeModel.bottomLeftCorner = (CornerShape) bottomLeftCorner;
        shapeModel.topLeftSize = (CornerSize) topLeftSize;
        shapeModel.topRightSize = (CornerSize) topRightSize;
        shapeModel.bottomRightSize = (CornerSize) bottomRightSize;
        shapeModel.bottomLeftSize = (CornerSize) bottomLeftSize;
        shapeModel.topEdge = (EdgeShape) topEdge;
        shapeModel.rightEdge = (EdgeShape) rightEdge;
        shapeModel.bottomEdge = (EdgeShape) bottomEdge;
        shapeModel.leftEdge = (EdgeShape) leftEdge;
        return shapeModel;
    }

    public ShapeStateHolder(int i) {}
}
