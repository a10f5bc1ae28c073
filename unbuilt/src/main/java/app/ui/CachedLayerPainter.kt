/*
 * Turns a polygon shape into an outline scaled to the requested size. The polygon is converted to
 * a path once, at construction. Each createOutline call refills a cached native path with it,
 * scales it by width and height, and moves it so its bounds center lands on the size's center. The
 * path object is reused while the packed size matches the last one seen and is replaced when the
 * size changes.
 */
package app.ui

import common.Extensions

import geometry.OffsetOps
import geometry.SizeOps

import graphics.MatrixOps
import graphics.NativePath
import graphics.OutlineProvider
import graphics.PathFactory
import graphics.PathOutline
import graphics.ShapeOutline
import graphics.ShapePath

import polygon.PolygonShape

import shapes.PathConversion

import unit.Direction
import unit.ScreenDensity

class CachedLayerPainter(source: PolygonShape, filterQuality: Int) : OutlineProvider {

    val painter: ShapePath

    init {
        painter = PathConversion.toPath(
            source,
            null,
            filterQuality, false,
            13
        )
    }

    // Cached path; recreated when the size changes
    var cachedLayer: NativePath? = null

    // Packed size used to detect size changes; starts as an unspecified (NaN) size
    var lastSize: Long = 9205357640488583168L

    // Reuses the cached path when the size is unchanged.
    override fun createOutline(
        size: Long,
        layoutDirection: Direction,
        measurable: ScreenDensity
    ): ShapeOutline {

        var layer = cachedLayer
        if (SizeOps.equal(size, lastSize) && layer != null) {
            // The reused path is rewound before the append below, so the new contour does not
            // stack on the one drawn for the previous call.
            layer.rewind()
        } else {
            lastSize = size
            layer = PathFactory.newPath().also { cachedLayer = it }
        }

        ShapePath.append(layer, painter)

        val mat = MatrixOps.identity()
        // Width comes from the high 32 bits and height from the low 32 bits, each read as float
        // bits. For example, a size packing 100f and 50f scales x by 100 and y by 50.
        MatrixOps.scale(
            mat,
            Float.fromBits((size shr 32).toInt()),
            Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            4
        )
        layer.transform(mat)

        // The offset is the size's center minus the scaled path's bounds center, so after the
        // translate the two centers coincide.
        val dstSize = OffsetOps.subtract(Extensions.center(size), layer.bounds().center())

        layer.translate(dstSize)

        return PathOutline(layer)
    }
}
