package containers

import pairing.backup.Container

/** The QR import containers a resolver chooses from, one per import option. */
typealias ContainerList = List<Container>
