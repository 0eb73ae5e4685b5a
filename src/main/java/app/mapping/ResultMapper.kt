/*
 * Returns whatever the chain's forward call yields for the chain's own item.
 */
package app.mapping

import chain.ItemChain
import mapper.Item
import mapper.Mapper

class ResultMapper: Mapper {
    override fun process(input: ItemChain): Item {
        return input.forward(input.item)
    }
}
